package com.example.screenmirroring.ui.activities
// MIRROR-ONLY SHIM (castui)
class HomeActivity : androidx.appcompat.app.AppCompatActivity()
